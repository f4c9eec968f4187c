/*
 * Connects NewColleagueActivity's view fields to views found in a given source, and undoes this in
 * reset. inject looks up each id as a required view and casts it to the field's type. It also
 * routes clicks on the back layout to the activity's onViewClicked. reset nulls the same fields so
 * the activity no longer holds those views.
 */
package com.lm.sgb.ui.main.mine.colleague.newcolleague;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lm.sgb.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class NewColleagueActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final NewColleagueActivity target, Object source) {
    // The description string names the field in the error raised when the id is not found.
    target.baseTitle = (TextView) finder.findRequiredView(source, R.id.baseTitle, "field 'baseTitle'");
    target.toolbar = (Toolbar) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.ll_add_colleague = (LinearLayout) finder.findRequiredView(source, R.id.ll_add_colleague, "field 'll_add_colleague'");
    target.ryBase = (RecyclerView) finder.findRequiredView(source, R.id.ryBase, "field 'ryBase'");
    target.refreshLayout = (SmartRefreshLayout) finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    // No cast is needed because the field is a plain View.
    target.tool_provide_split_line = finder.findRequiredView(source, R.id.tool_provide_split_line, "field 'tool_provide_split_line'");
    target.et_content = (EditText) finder.findRequiredView(source, R.id.et_content, "field 'et_content'");
    // The back layout gets no field. It is looked up only to attach the click listener, which
    // reset does not remove.
    finder.findRequiredView(source, R.id.backLayout, "method 'onViewClicked'").setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View view
        ) {
          target.onViewClicked(view);
        }
      });
  }

  public static void reset(NewColleagueActivity target) {
    target.baseTitle = null;
    target.toolbar = null;
    target.ll_add_colleague = null;
    target.ryBase = null;
    target.refreshLayout = null;
    target.tool_provide_split_line = null;
    target.et_content = null;
  }
}
