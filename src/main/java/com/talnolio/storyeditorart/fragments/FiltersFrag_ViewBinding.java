/*
 * Wires FiltersFrag's views and click handlers to a root view, then undoes that wiring on request.
 * The constructor looks up four views by id and stores them in the fragment's fields, then finds
 * four clickable views and gives each a listener that calls one FiltersFrag method. Those
 * clickable views are kept in this class's own fields so that unbind can detach their listeners
 * later. unbind may run once per binding: it nulls the target, the fragment's view fields and the
 * kept views.
 */
package com.talnolio.storyeditorart.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talnolio.storyeditorart.R;

public class FiltersFrag_ViewBinding implements Unbinder {
  private FiltersFrag target;

  /**
   * Kept only so unbind can remove this view's listener; FiltersFrag itself holds no reference to
   * it.
   */
  private View tbCloseView;

  private View tbDoneView;

  private View tvCancelView;

  private View tvDoneView;

  public FiltersFrag_ViewBinding(final FiltersFrag target, View source) {
    this.target = target;

    View view;
    // Utils.findRequiredViewAsType throws if the id is absent or the view has another type, and
    // the quoted string names the field in that error.
    target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'ivPhoto'", ImageView.class);
    target.llSeekBarContainer = Utils.findRequiredViewAsType(source, R.id.seekbar_container, "field 'llSeekBarContainer'", LinearLayout.class);
    target.rvFilters = Utils.findRequiredViewAsType(source, R.id.rv_menu_filters, "field 'rvFilters'", RecyclerView.class);
    target.tbFilterName = Utils.findRequiredViewAsType(source, R.id.tb_filter, "field 'tbFilterName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tb_close, "method 'tbClose'");
    tbCloseView = view;
    // DebouncingOnClickListener drops clicks that follow another too quickly, so a double tap
    // calls tbClose once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tbClose();
      }
    });
    view = Utils.findRequiredView(source, R.id.tb_done, "method 'tbDone'");
    tbDoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tbDone();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'tvCancel'");
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvCancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_done, "method 'tvDone'");
    tvDoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvDone();
      }
    });
  }

  @Override
  public void unbind() {
    FiltersFrag target = this.target;
    // A second call to unbind reaches this check with a null target and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes any later call fail at the check above.
    this.target = null;

    target.ivPhoto = null;
    target.llSeekBarContainer = null;
    target.rvFilters = null;
    target.tbFilterName = null;

    // Removing the listener drops the anonymous class, which holds the old target, from the view.
    tbCloseView.setOnClickListener(null);
    tbCloseView = null;
    tbDoneView.setOnClickListener(null);
    tbDoneView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvDoneView.setOnClickListener(null);
    tvDoneView = null;
  }
}
