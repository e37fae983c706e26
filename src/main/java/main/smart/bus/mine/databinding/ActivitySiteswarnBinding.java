/*
 * View handles for the activity_siteswarn layout: six text views in name and content pairs for
 * Site, Sx and Zd, plus the included toolbar. There are no bindable variables, so nothing in this
 * binding sets the texts. inflate creates an instance that is not attached to a parent, using the
 * default binding component.
 */
package main.smart.bus.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import main.smart.bus.common.databinding.CommonToolbarBinding;
import main.smart.bus.mine.R;

public abstract class ActivitySiteswarnBinding extends ViewDataBinding {
  @NonNull
  public final TextView textviewSiteContent;

  @NonNull
  public final TextView textviewSiteName;

  @NonNull
  public final TextView textviewSxContent;

  @NonNull
  public final TextView textviewSxName;

  @NonNull
  public final TextView textviewZdContent;

  @NonNull
  public final TextView textviewZdName;

  @NonNull
  public final CommonToolbarBinding toolbar;

  protected ActivitySiteswarnBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textviewSiteContent, TextView textviewSiteName, TextView textviewSxContent,
      TextView textviewSxName, TextView textviewZdContent, TextView textviewZdName, CommonToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textviewSiteContent = textviewSiteContent;
    this.textviewSiteName = textviewSiteName;
    this.textviewSxContent = textviewSxContent;
    this.textviewSxName = textviewSxName;
    this.textviewZdContent = textviewZdContent;
    this.textviewZdName = textviewZdName;
    this.toolbar = toolbar;
    // Registers the toolbar as a contained binding, so its rebinds run through this parent.
    setContainedBinding(this.toolbar);
  }

  @NonNull
  public static ActivitySiteswarnBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, whoever calls inflate adds the returned root.
    return ViewDataBinding.<ActivitySiteswarnBinding>inflateInternal(inflater, R.layout.activity_siteswarn, null, false, DataBindingUtil.getDefaultComponent());
  }
}
