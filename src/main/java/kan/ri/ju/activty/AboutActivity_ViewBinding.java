/*
 * Assigns AboutActivity's top bar and version text fields from the given view by id. It fails with
 * a message naming the field if either view is missing or of the wrong type, and unbind does
 * nothing.
 */
package kan.ri.ju.activty;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import kan.ri.ju.R;

public class AboutActivity_ViewBinding implements Unbinder {
  public AboutActivity_ViewBinding(AboutActivity target, View source) {
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
    target.version = Utils.findRequiredViewAsType(source, R.id.version, "field 'version'", TextView.class);
  }

  public void unbind() {
  }
}
