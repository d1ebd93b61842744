package com.bravalia.hindicalender.q;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.bravalia.hindicalender.ClickHandler;
import com.chennai.tamilcalender.R;
import com.bravalia.hindicalender.databinding.MusicGodListBinding;

public class MusicGodListLayoutMainBinding extends MusicGodListBinding {
    private static final int[] CLICKABLE = {R.id.tv_viewAllGodList};
    private boolean dirty = true;

    public MusicGodListLayoutMainBinding(DataBindingComponent component, View root) {
        super(component, root);
        root.setTag(null);
        setRootTag(root);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    public void setClickHandler(ClickHandler clickHandler) {
        this.clickHandler = clickHandler;
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirty = false;
        }
        for (int id : CLICKABLE)
            getRoot().findViewById(id).setOnClickListener(clickHandler == null ? null : clickHandler::onClick);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirty = true;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return dirty;
    }
}
