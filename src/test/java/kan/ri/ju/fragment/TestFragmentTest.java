/*
 * Robolectric tests for TestFragment, hosted alone in a plain FragmentActivity. host() attaches
 * the fragment, and click() presses a button, drains the main looper and takes the next started
 * activity. The first test checks that four buttons each start PickerMediaActivity with a
 * PickerMediaParameter whose type, max and request code match a table row. The second test drives
 * the picker through PickerMediaActivityTest's helpers, hands the picker's result back to the host
 * and checks the tip text. It then checks that a cancelled result with no data shows no extra
 * dialog.
 */
package kan.ri.ju.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.Parcel;

import androidx.fragment.app.FragmentActivity;

import kan.ri.ju.R;
import kan.ri.ju.activty.PickerMediaActivity;
import kan.ri.ju.activty.PickerMediaActivityTest;
import kan.ri.ju.entity.PickerMediaParameter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class TestFragmentTest {

    private FragmentActivity host() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow runs the transaction at once, so the buttons exist when click() looks them up.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new TestFragment()).commitNow();
        return host;
    }

    private Intent click(FragmentActivity host, int button) {
        host.findViewById(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(host).getNextStartedActivity();
    }

    @Test
    public void buttonsOpenThePickerWithTypeAndMax() {
        FragmentActivity host = host();
        // Each row holds a button id, then the expected type, max and request code; for example,
        // btn_onlyVideo expects type 2, max 9 and request code 3.
        int[][] expected = {{R.id.btn_onlyPicker, 1, 1, 1}, {R.id.btn_onlyPictures, 1, 9, 2},
                {R.id.btn_onlyVideo, 2, 9, 3}, {R.id.btn_onlyAudio, 3, 9, 4}};
        for (int[] e : expected) {
            Intent intent = click(host, e[0]);
            assertEquals(PickerMediaActivity.class.getName(), intent.getComponent().getClassName());
            // The intent reaches the picker as a parcel.
            Parcel parcel = Parcel.obtain();
            intent.writeToParcel(parcel, 0);
            // Rewinds to the start, or createFromParcel would read from where the write ended.
            parcel.setDataPosition(0);
            intent = Intent.CREATOR.createFromParcel(parcel);
            // Without the test's class loader, the unparcelled extras could not rebuild the
            // PickerMediaParameter when getParcelableExtra reads it.
            intent.setExtrasClassLoader(PickerMediaParameter.class.getClassLoader());
            PickerMediaParameter parameter = intent.getParcelableExtra("PickerMediaOptions");
            assertEquals(e[1], parameter.getType());
            assertEquals(e[2], parameter.getMax());
            assertEquals(e[3], parameter.getRequestCode());
        }
    }

    @Test
    public void pickedMediaShowsAsTip() throws Exception {
        // Runs the picker test's setUp by hand, because its static helpers are used here outside
        // that class's own test run.
        new PickerMediaActivityTest().setUp();
        FragmentActivity host = host();
        Intent request = click(host, R.id.btn_onlyPictures);
        PickerMediaActivity picker = PickerMediaActivityTest.open(request);
        // Two items, at indexes 0 and 2, are picked; that count of 2 is what the tip below
        // reports.
        PickerMediaActivityTest.choose(picker, 0);
        PickerMediaActivityTest.choose(picker, 2);
        PickerMediaActivityTest.submit(picker);
        assertEquals(PickerMediaParameter.RESULT_OK, shadowOf(picker).getResultCode());
        // Delivers the picker's code and intent to the host as the answer to the original request,
        // as the platform would once the picker finishes.
        shadowOf(host).receiveResult(request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("选择了2张图片", PickerMediaActivityTest.tip());

        // Dialog count before the cancelled result, so the check below can see whether one more
        // was shown.
        int shown = ShadowDialog.getShownDialogs().size();
        // Result code 0 is Activity.RESULT_CANCELED, sent with null data for the video request;
        // the count must stay the same.
        shadowOf(host).receiveResult(click(host, R.id.btn_onlyVideo), 0, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(shown, ShadowDialog.getShownDialogs().size());
    }
}
