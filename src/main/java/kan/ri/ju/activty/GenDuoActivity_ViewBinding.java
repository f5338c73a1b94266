/*
 * Assigns the top bar, list and banner container of a GenDuoActivity. Each view is looked up by id
 * in the given root view and must exist with the declared type.
 */
package kan.ri.ju.activty;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import kan.ri.ju.R;

public class GenDuoActivity_ViewBinding implements Unbinder {
  public GenDuoActivity_ViewBinding(GenDuoActivity target, View source) {
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.bannerView, "field 'bannerView'", FrameLayout.class);
  }

  /**
   * Nothing to release, since this binding attaches no listeners.
   */
  public void unbind() {
  }
}
