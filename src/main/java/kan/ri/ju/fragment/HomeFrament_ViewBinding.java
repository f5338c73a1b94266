/*
 * Connects HomeFrament's fields to views in the inflated layout root and sends clicks on i1, i2
 * and i3 to its OnClick method.
 */
package kan.ri.ju.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import kan.ri.ju.R;

public class HomeFrament_ViewBinding implements Unbinder {
  public HomeFrament_ViewBinding(final HomeFrament target, View source) {
    // Each required lookup throws if the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    View view;
    // One lookup serves both the field and the listener, so the description names both.
    view = Utils.findRequiredView(source, R.id.i1, "field 'i1' and method 'OnClick'");
    target.i1 = Utils.castView(view, R.id.i1, "field 'i1'", TextView.class);
    // ButterKnife's debouncing listener drops a click that follows another too quickly, so a
    // double tap reaches OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.i2, "field 'i2' and method 'OnClick'");
    target.i2 = Utils.castView(view, R.id.i2, "field 'i2'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.i3, "field 'i3' and method 'OnClick'");
    target.i3 = Utils.castView(view, R.id.i3, "field 'i3'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.shouye = Utils.findRequiredViewAsType(source, R.id.shouye, "field 'shouye'", ImageView.class);
  }

  /**
   * Empty: the fields and listeners set by the constructor stay in place.
   */
  public void unbind() {
  }
}
