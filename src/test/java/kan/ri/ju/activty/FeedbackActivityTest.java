/*
 * Checks the feedback screen after setting AdConfig.closeAd. Clicking any of the four kind views
 * yi, er, san and si gives that view white text on the an1 background and black text on bai1 to
 * the other three. Submitting typed text shows a 提交成功 toast, empties the field and finishes the
 * activity.
 */
package kan.ri.ju.activty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.widget.EditText;
import android.widget.TextView;

import kan.ri.ju.R;
import kan.ri.ju.ad.AdConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Issue 6: the feedback page. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackActivityTest {

    @Test
    public void chosenKindIsHighlighted() {
        AdConfig.closeAd = true;
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        int[] kinds = {R.id.yi, R.id.er, R.id.san, R.id.si};
        // Kinds are chosen in turn, so each switch from one choice to the next is checked, not
        // only the first choice.
        for (int chosen : kinds) {
            feedback.findViewById(chosen).performClick();
            for (int kind : kinds) {
                TextView view = feedback.findViewById(kind);
                // Every kind is checked after each click, so a view chosen earlier must be set
                // back.
                assertEquals(kind == chosen ? Color.WHITE : Color.BLACK, view.getCurrentTextColor());
                // getCreatedFromResId names the drawable resource the background was built from.
                assertEquals(kind == chosen ? R.mipmap.an1 : R.mipmap.bai1,
                        shadowOf(view.getBackground()).getCreatedFromResId());
            }
        }
    }

    @Test
    public void submitThanksClearsAndCloses() {
        AdConfig.closeAd = true;
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        EditText content = feedback.findViewById(R.id.etContent);
        content.setText("字幕晚了一秒");
        feedback.findViewById(R.id.btnSubmit).performClick();
        // lets ButterKnife's debounced clicks through again for the tests after this one
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertEquals("", content.getText().toString());
        // isFinishing being true shows finish() was called after the submit.
        assertTrue(feedback.isFinishing());
    }
}
