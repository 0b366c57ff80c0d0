/*
 * Connects TestActivity's web field to its view in the layout, and nulls it again on unbind.
 */
package com.evtevik.feichangyunke.ui.activity;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.tencent.smtt.sdk.WebView;
import com.evtevik.feichangyunke.R;
import com.evtevik.feichangyunke.ui.base.BaseActivity_ViewBinding;

public class TestActivity_ViewBinding extends BaseActivity_ViewBinding {
    private TestActivity target;

    @UiThread
    public TestActivity_ViewBinding(TestActivity target) {
        // The decor view is the root, so the lookup searches the whole activity window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TestActivity_ViewBinding(TestActivity target, View source) {
        super(target, source);

        this.target = target;

        // The view must be the com.tencent.smtt.sdk WebView class, not android.webkit's.
        // Otherwise, or if the id is missing, the typed lookup fails here.
        target.web = Utils.findRequiredViewAsType(source, R.id.web, "field 'web'", WebView.class);
    }

    @Override
    public void unbind() {
        TestActivity target = this.target;
        // target is nulled on the first unbind, so calling unbind twice throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.web = null;

        super.unbind();
    }
}
