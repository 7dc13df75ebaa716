/*
 * Binds MainActivity's tab RadioGroup and its five RadioButtons from a view source through
 * ButterKnife's Finder, and unbind clears those same six fields. bind must run before the activity
 * dereferences these fields. findRequiredView reports a missing id using the quoted field
 * description, and castView does the same for a view of the wrong type.
 */
package com.android.ys.ui;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.ButterKnife;

import com.android.ys.R;

public class MainActivity$$ViewBinder<T extends MainActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    target.mRgmain = (RadioGroup) finder.castView((View) finder.findRequiredView(source, R.id.rg_main, "field 'mRgmain'"), R.id.rg_main, "field 'mRgmain'");
    target.rb_main = (RadioButton) finder.castView((View) finder.findRequiredView(source, R.id.rb_main, "field 'rb_main'"), R.id.rb_main, "field 'rb_main'");
    target.rb_main_main = (RadioButton) finder.castView((View) finder.findRequiredView(source, R.id.rb_main_main, "field 'rb_main_main'"), R.id.rb_main_main, "field 'rb_main_main'");
    target.rb_tongji = (RadioButton) finder.castView((View) finder.findRequiredView(source, R.id.rb_tongji, "field 'rb_tongji'"), R.id.rb_tongji, "field 'rb_tongji'");
    target.rb_order = (RadioButton) finder.castView((View) finder.findRequiredView(source, R.id.rb_order, "field 'rb_order'"), R.id.rb_order, "field 'rb_order'");
    target.rb_map = (RadioButton) finder.castView((View) finder.findRequiredView(source, R.id.rb_map, "field 'rb_map'"), R.id.rb_map, "field 'rb_map'");
  }

  /**
   * Nulls exactly the fields set in bind, so after teardown the activity keeps no references to
   * these views.
   */
  @Override
  public void unbind(T target) {
    target.mRgmain = null;
    target.rb_main = null;
    target.rb_main_main = null;
    target.rb_tongji = null;
    target.rb_order = null;
    target.rb_map = null;
  }
}
