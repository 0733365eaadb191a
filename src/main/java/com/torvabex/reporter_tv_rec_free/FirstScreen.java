/*
 * Shows a splash layout in which a progress bar fills over about five seconds while the status
 * line below it changes on a fixed timetable, then reveals a button that opens MainActivity_i. A
 * background thread raises the shared progressStatus field and posts each new value to the UI
 * thread through handler, while separate delayed runnables rewrite textView1. The last delayed
 * step makes play_e visible, so the button must already be looked up by then; it is, because the
 * runnables run only after onCreate returns.
 */
package com.torvabex.reporter_tv_rec_free;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

public class FirstScreen extends Activity {
	private ProgressBar progressBar;
	private int progressStatus = 0;

	/**
	 * Created on the thread that constructs the activity, so runnables posted to it from the
	 * worker thread run on the UI thread, where views may be touched.
	 */
	private Handler handler = new Handler();
	Button btn_play;
	Button play_e;
	Button play_id;
	TextView textView1;

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.splash_dialog);

		// * PROGRESS BAR
		final ProgressBar progressBar = (ProgressBar) findViewById(R.id.progressBar1);

		// Each pass of the loop adds 4 and sleeps 200 ms, so the bar reaches 100 after 25 passes,
		// about 5000 ms, just before the 5200 ms step reveals the button.
		new Thread(new Runnable() {
			public void run() {
				while (progressStatus < 100) {
					progressStatus += 4;

					handler.post(new Runnable() {
						public void run() {
							// Reads the field when the runnable executes, not when it was posted,
							// so a late post may show a newer value.
							progressBar.setProgress(progressStatus);
						}
					});
					try {
						Thread.sleep(200);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
			}
		}).start();

		// Status text updated step by step while the splash screen runs
		textView1 = (TextView) findViewById(R.id.textView1);
		// Each Handler is created on the UI thread and its delay counts from now, so the messages
		// appear in delay order from 500 ms to 5200 ms.
		new Handler().postDelayed(new Runnable() {

			@Override
			public void run() {
				textView1.setText("Initialing....../database");
			}
		}, 500);
		new Handler().postDelayed(new Runnable() {

			@Override
			public void run() {
				textView1.setText("Initialing....../Create Aplication");
			}
		}, 700);
		new Handler().postDelayed(new Runnable() {

			@Override
			public void run() {
				textView1.setText("Initialing....../database");
			}
		}, 900);
		new Handler().postDelayed(new Runnable() {

			@Override
			public void run() {
				textView1.setText("Initialing....../raw");
			}
		}, 1100);
		new Handler().postDelayed(new Runnable() {

			@Override
			public void run() {
				textView1.setText("Initialing....../image");
			}
		}, 1300);
		new Handler().postDelayed(new Runnable() {

			@Override
			public void run() {
				textView1.setText("Initialing....../id_device");
			}
		}, 1500);
		new Handler().postDelayed(new Runnable() {

			@Override
			public void run() {
				textView1.setText("Initialing....../screen005f");
			}
		}, 1700);
		
		new Handler().postDelayed(new Runnable() {

			@Override
			public void run() {
				textView1.setText("Initialing....../developer_key");
			}
		}, 1900);
		new Handler().postDelayed(new Runnable() {

			@Override
			public void run() {
				textView1.setText("Initialing....../com.fujisoft.id");
			}
		}, 2200);
		new Handler().postDelayed(new Runnable() {

			@Override
			public void run() {
				textView1.setText("Initialing....../animation");
			}
		}, 2400);
		new Handler().postDelayed(new Runnable() {

			@Override
			public void run() {
				textView1.setText("Initialing....../assets");
			}
		}, 2600);
		new Handler().postDelayed(new Runnable() {

			@Override
			public void run() {
				textView1.setText("Initialing....../freeware");
			}
		}, 2900);
		new Handler().postDelayed(new Runnable() {

			@Override
			public void run() {
				textView1.setText("Initialing....../device");
			}
		}, 3100);
		new Handler().postDelayed(new Runnable() {

			@Override
			public void run() {
				textView1.setText("Initialing....../android_os");
			}
		}, 3300);
		new Handler().postDelayed(new Runnable() {

			@Override
			public void run() {
				textView1.setText("Initialing....../aplication_runnable");
			}
		}, 3500);
		new Handler().postDelayed(new Runnable() {

			@Override
			public void run() {
				textView1.setText("Initialing....../android_proggress");
			}
		}, 3700);
		new Handler().postDelayed(new Runnable() {

			@Override
			public void run() {
				textView1.setText("Initialing....../application_start");
			}
		}, 3900);
		new Handler().postDelayed(new Runnable() {

			@Override
			public void run() {
				textView1.setText("Initialing....../program_ready.");
			}
		}, 4000);
		new Handler().postDelayed(new Runnable() {

			@Override
			public void run() {
				textView1.setText("Initialing....../launching..");
			}
		}, 4200);
		new Handler().postDelayed(new Runnable() {

			@Override
			public void run() {
				textView1.setText("Initialing....../launching...");
			}
		}, 4500);
		new Handler().postDelayed(new Runnable() {

			@Override
			public void run() {
				textView1.setText("Initialing....../launching....");
			}
		}, 4700);
		new Handler().postDelayed(new Runnable() {

			@Override
			public void run() {
				textView1.setText("Initialing....../launching......");
			}
		}, 4900);
		// Final step: replaces the status with the title line, centres it and shows the button
		// that leaves the splash.
		new Handler().postDelayed(new Runnable() {

			@Override
			public void run() {
				textView1.setText("Reporter Tv Style By Studio Example @2020 | Sample Town");
				play_e.setVisibility(View.VISIBLE);
				textView1.setGravity(Gravity.CENTER);

			}
		}, 5200);

		play_e = (Button) findViewById(R.id.btn_play_e);
		// Stays hidden until the 5200 ms step, so the user cannot leave before the sequence ends.
		play_e.setVisibility(View.INVISIBLE);
		play_e.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Opens MainActivity_i with no transition animation and finishes this activity, so
				// Back does not return to the splash.
				Intent intent = new Intent(getBaseContext(),
						MainActivity_i.class);
				startActivity(intent);
				FirstScreen.this.overridePendingTransition(0, 0);
				FirstScreen.this.finish();

			}
		});

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

	}
}
