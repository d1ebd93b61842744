/*
 * Abstract binding that finds the item's title, author, download icon, progress indicator and
 * container views by id when it is built, so callers reach them as final fields. inflate returns
 * the binding that DataBindingUtil creates for the layout, typed as this class.
 */
package com.bravalia.hindicalender.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.chennai.tamilcalender.R;
import com.google.android.material.progressindicator.CircularProgressIndicator;

public abstract class MantraItemLayoutBinding extends PlainBinding {
    public final View itemLayout;
    public final View lyRoot;
    public final TextView title;
    public final TextView author;
    public final ImageView ivDownload;
    public final CircularProgressIndicator progressView;
    public final View progress;

    protected MantraItemLayoutBinding(Object component, View root) {
        super(component, root);
        // Each lookup yields null if the layout has no view with that id.
        itemLayout = root.findViewById(R.id.item_layout);
        lyRoot = root.findViewById(R.id.ly_root);
        title = root.findViewById(R.id.title);
        author = root.findViewById(R.id.author);
        ivDownload = root.findViewById(R.id.iv_download);
        progressView = root.findViewById(R.id.progress_view);
        progress = root.findViewById(R.id.progress);
    }

    public static MantraItemLayoutBinding inflate(LayoutInflater inflater) {
        // With a null parent the root is left unattached, and its XML layout params are not
        // resolved against a parent.
        return DataBindingUtil.inflate(inflater, R.layout.mantra_item_layout, null, false);
    }
}
