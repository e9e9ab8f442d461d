/*
 * Shows live readings from the orientation, accelerometer and magnetic-field sensors in nine text
 * views, three per sensor. onCreate registers this activity as the listener for all three sensors
 * at the normal rate, then finds the views. onSensorChanged routes each event by its sensor type
 * to that sensor's views. onAccuracyChanged logs an error when any of the three reports low or
 * unreliable accuracy. onStop drops the registration and onRestart renews it.
 */
package com.pritenor.example.SensorExample;

import android.app.Activity;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;

public class SensorExample extends Activity implements SensorEventListener {
	// 센서 매니저
	private SensorManager sensorManager;

	// 각 수치를 표시할 텍스트뷰
	private TextView azimuth, pitch, roll;
	/**
	 * Accelerometer readings, one view per axis.
	 */
	private TextView x_axis_g, y_axis_g, z_axis_g;
	/**
	 * Magnetic-field readings, one view per axis, labelled in microtesla.
	 */
	private TextView mt_x, mt_y, mt_z;

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);

		// 센서 매니저 가져오기.
		sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
		// 방향센서 가져오기
		sensorManager.registerListener(this,
				sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION),
				SensorManager.SENSOR_DELAY_NORMAL);
		// 가속도 가져오기
		sensorManager.registerListener(this,
				sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
				SensorManager.SENSOR_DELAY_NORMAL);
		// 지구자기장 가져오기
		sensorManager.registerListener(this,
				sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD),
				SensorManager.SENSOR_DELAY_NORMAL);

		// 각 텍스트뷰 가져오기
		azimuth = findViewById(R.id.azimuth);
		pitch = findViewById(R.id.pitch);
		roll = findViewById(R.id.roll);
		x_axis_g = findViewById(R.id.x_axis_g);
		y_axis_g = findViewById(R.id.y_axis_g);
		z_axis_g = findViewById(R.id.z_axis_g);
		mt_x = findViewById(R.id.mt_x);
		mt_y = findViewById(R.id.mt_y);
		mt_z = findViewById(R.id.mt_z);
	}

	// 센서 정밀도가 바뀌에 따라 호출
	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
		// All three sensor types are handled alike: HIGH accuracy is ignored, while LOW and
		// UNRELIABLE log an error. MEDIUM and any other sensor type do nothing.
		switch (sensor.getType()) {
		case Sensor.TYPE_ORIENTATION:
			switch (accuracy) {
			case SensorManager.SENSOR_STATUS_ACCURACY_HIGH:
				break;
			case SensorManager.SENSOR_STATUS_ACCURACY_LOW:
			case SensorManager.SENSOR_STATUS_UNRELIABLE:
				Log.e("SensorManager", "Orientation sensor accuracy low");
				break;
			}
			break;

		case Sensor.TYPE_ACCELEROMETER:
			switch (accuracy) {
			case SensorManager.SENSOR_STATUS_ACCURACY_HIGH:
				break;
			case SensorManager.SENSOR_STATUS_ACCURACY_LOW:
			case SensorManager.SENSOR_STATUS_UNRELIABLE:
				Log.e("SensorManager", "Accelrometer accuracy low");
				break;
			}
			break;

		case Sensor.TYPE_MAGNETIC_FIELD:
			switch (accuracy) {
			case SensorManager.SENSOR_STATUS_ACCURACY_HIGH:
				break;
			case SensorManager.SENSOR_STATUS_ACCURACY_LOW:
			case SensorManager.SENSOR_STATUS_UNRELIABLE:
				Log.e("SensorManager", "Magnetic Field sensor accuracy low");
				break;
			}
			break;
		}
	}

	// 센서값이 변경될 때 마다 호출
	@Override
	public void onSensorChanged(SensorEvent event) {
		// values[0..2] hold azimuth, pitch and roll for orientation, and X, Y and Z for the other
		// two sensors. Each event updates only its own sensor's three views, so the other six keep
		// their last shown text.
		switch (event.sensor.getType()) {
		case Sensor.TYPE_ORIENTATION:
			azimuth.setText("Azimuth : " + event.values[0]);
			pitch.setText("Pitch : " + event.values[1]);
			roll.setText("Roll : " + event.values[2]);
			break;

		case Sensor.TYPE_ACCELEROMETER:
			x_axis_g.setText("X-axis G : " + event.values[0]);
			y_axis_g.setText("Y-axis G : " + event.values[1]);
			z_axis_g.setText("Z-axis G : " + event.values[2]);
			break;

		case Sensor.TYPE_MAGNETIC_FIELD:
			mt_x.setText("uT X : " + event.values[0]);
			mt_y.setText("uT Y : " + event.values[1]);
			mt_z.setText("uT Z : " + event.values[2]);
			break;
		}
	}

	@Override
	public void onStop() {
		// unregisterListener(this) with no sensor argument detaches this listener from all three
		// sensors in one call.
		super.onStop();
		// 센서 리스너 제거
		sensorManager.unregisterListener(this);
	}

	@Override
	public void onRestart() {
		super.onRestart();
		// 센서 리스너 다시 등록
		for (int type : new int[] { Sensor.TYPE_ORIENTATION, Sensor.TYPE_ACCELEROMETER,
				Sensor.TYPE_MAGNETIC_FIELD })
			sensorManager.registerListener(this, sensorManager.getDefaultSensor(type),
					SensorManager.SENSOR_DELAY_NORMAL);
	}

}
