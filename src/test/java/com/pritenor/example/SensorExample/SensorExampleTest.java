/*
 * Robolectric tests drive the SensorExample activity through shadowed sensors. Each test starts
 * from launch(), which adds three fake sensors to the shadow SensorManager and then builds the
 * activity from the package's launch intent. The send helper pushes an event and reads the nine
 * readout views back as one '|'-joined string. The accuracy helper reports accuracy changes and
 * reads back the "SensorManager" logs, so each test compares whole strings.
 */
package com.pritenor.example.SensorExample;

import static android.hardware.SensorManager.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.util.Log;
import android.widget.TextView;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class SensorExampleTest {
	private ShadowSensorManager sensors;
	private Sensor orientation, accelerometer, magnetic;
	private ActivityController<SensorExample> controller;
	private SensorExample activity;

	// 센서 셋을 넣고 런처 인텐트로 띄운다
	@Before
	public void launch() {
		Context app = RuntimeEnvironment.getApplication();
		// The shadow is kept so fake sensors can be added and events delivered to whatever
		// listeners the activity registers.
		sensors = shadowOf((android.hardware.SensorManager) app.getSystemService(Context.SENSOR_SERVICE));
		// Sensors are added before the activity is built, so they already exist when it registers
		// its listeners during setup().
		orientation = add(Sensor.TYPE_ORIENTATION);
		accelerometer = add(Sensor.TYPE_ACCELEROMETER);
		magnetic = add(Sensor.TYPE_MAGNETIC_FIELD);
		Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		// Checks that the package's launch intent resolves to this activity, not just that the
		// class can be built directly.
		assertEquals(SensorExample.class.getName(), intent.getComponent().getClassName());
		controller = Robolectric.buildActivity(SensorExample.class, intent).setup();
		activity = controller.get();
	}

	private Sensor add(int type) {
		Sensor sensor = ShadowSensor.newInstance(type);
		sensors.addSensor(sensor);
		return sensor;
	}

	// 이벤트를 보내고 아홉 텍스트뷰를 '|'로 이어 돌려준다
	private String send(Sensor sensor, float... values) {
		sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(sensor, values).build());
		String texts = "";
		for (int id : new int[] { R.id.azimuth, R.id.pitch, R.id.roll, R.id.x_axis_g, R.id.y_axis_g,
				R.id.z_axis_g, R.id.mt_x, R.id.mt_y, R.id.mt_z })
			texts += ((TextView) activity.findViewById(id)).getText() + "|";
		return texts;
	}

	// 정밀도를 알리고 "SensorManager" 태그의 에러 로그를 돌려준다
	private String accuracy(Sensor sensor, int... accuracies) {
		for (int accuracy : accuracies)
			activity.onAccuracyChanged(sensor, accuracy);
		String logs = "";
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("SensorManager"))
			logs += (item.type == Log.ERROR ? "" : "?") + item.msg + "|";
		return logs;
	}

	@Test
	public void launchRegistersThreeSensors() {
		for (Sensor sensor : new Sensor[] { orientation, accelerometer, magnetic })
			assertTrue(sensors.hasListener(activity, sensor));
	}

	@Test
	public void eachEventSetsOnlyItsOwnViews() {
		String o = "Azimuth : 12.5|Pitch : 1.0|Roll : 2.0|", a = "X-axis G : 3.0|Y-axis G : 4.0|Z-axis G : 5.0|";
		String m = "uT X : 6.0|uT Y : 7.0|uT Z : 8.0|";
		// Views not yet set read as empty text, so only the three orientation fields appear and
		// the other six give bare separators.
		assertEquals(o + "||||||", send(orientation, 12.5f, 1, 2));
		assertEquals(o + a + "|||", send(accelerometer, 3, 4, 5));
		assertEquals(o + a + m, send(magnetic, 6, 7, 8));
		// A sensor type the activity does not handle must leave all nine views unchanged.
		assertEquals(o + a + m, send(ShadowSensor.newInstance(Sensor.TYPE_GYROSCOPE), 9, 9, 9));
	}

	@Test
	public void lowAccuracyLogsEachSensorsOwnError() {
		accuracy(orientation, SENSOR_STATUS_ACCURACY_LOW);
		accuracy(accelerometer, SENSOR_STATUS_ACCURACY_LOW);
		// ShadowLog keeps entries across calls within a test, so this third call returns all three
		// messages in order.
		assertEquals("Orientation sensor accuracy low|Accelrometer accuracy low|Magnetic Field sensor accuracy low|",
				accuracy(magnetic, SENSOR_STATUS_ACCURACY_LOW));
	}

	@Test
	public void unreliableLogsWhileHighAndMediumStaySilent() {
		assertEquals("", accuracy(magnetic, SENSOR_STATUS_ACCURACY_HIGH, SENSOR_STATUS_ACCURACY_MEDIUM));
		assertEquals("Magnetic Field sensor accuracy low|", accuracy(magnetic, SENSOR_STATUS_UNRELIABLE));
	}

	@Test
	public void stopUnregistersAndRestartRegistersAgain() {
		controller.stop();
		assertFalse(sensors.hasListener(activity));
		controller.restart();
		// Reuses the launch test's checks to confirm that all three listeners are registered
		// again.
		launchRegistersThreeSensors();
	}
}
