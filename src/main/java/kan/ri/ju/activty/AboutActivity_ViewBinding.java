package kan.ri.ju.activty;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.b.c;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import kan.ri.ju.R;

public class AboutActivity_ViewBinding implements Unbinder {
  /**
   * about_ui must contain views with the ids topbar and version of these types.
   */
  public AboutActivity_ViewBinding(AboutActivity target, View source) {
    target.topBar = c.c(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
    target.version = c.c(source, R.id.version, "field 'version'", TextView.class);
  }

  public void unbind() {
  }
}
