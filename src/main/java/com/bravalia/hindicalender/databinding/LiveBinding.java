/*
 * Joins a view model's LiveData to views. bindViews calls the subclass's bind only when both the
 * model and the lifecycle owner are non-null, and only once for each distinct model. The static
 * helpers wire one-way text and visibility, two-way text and checked state, and error messages.
 * The two-way helpers compare values before writing, so a view update and the LiveData write it
 * causes do not set each other again.
 */
package com.bravalia.hindicalender.databinding;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.bravalia.hindicalender.ClickHandler;
import com.bravalia.hindicalender.ViewBindings;
import com.google.android.material.textfield.TextInputLayout;

/**
 * What the generated bindings of the forms and lists share: the click handler on the
 * given views, and the view model's LiveData joined to the views once it and the owner are set.
 */
public abstract class LiveBinding extends RebindingBinding {
    /**
     * The model last handed to bind. It is compared by identity, so rebinding the same model does
     * not add a second set of observers.
     */
    private Object bound;
    protected ClickHandler clickHandler;

    protected LiveBinding(Object component, View root) {
        super(component, root, 0);
        root.setTag(null);
        setRootTag(root);
    }

    protected abstract Object model();

    protected abstract void bind(LifecycleOwner owner);

    /**
     * Stores the handler and sets it as the click listener of each non-null view given. A null
     * handler clears those listeners. It does not request a rebind.
     */
    public void setClickHandler(ClickHandler handler, View... views) {
        clickHandler = handler;
        for (View v : views) {
            if (v != null) v.setOnClickListener(handler == null ? null : handler::onClick);
        }
    }

    public ClickHandler getClickHandler() {
        return clickHandler;
    }

    @Override
    protected void bindViews() {
        Object model = model();
        LifecycleOwner owner = getLifecycleOwner();
        // If either the model or the owner is missing, nothing is bound in this pass; binding
        // waits for a later bindViews call in which both are set.
        if (model == null || owner == null || model == bound) return;
        bound = model;
        bind(owner);
    }

    protected static void text(LifecycleOwner owner, TextView view, LiveData<String> data) {
        data.observe(owner, s -> {
            // Sets the text only when it differs, so the twoWay watcher is not fired by an
            // unchanged value.
            if (!TextUtils.equals(s, view.getText())) view.setText(s);
        });
    }

    protected static void twoWay(LifecycleOwner owner, TextView view, MutableLiveData<String> data) {
        text(owner, view, data);
        view.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Writes back only on a real change, so the observer's own setText does not cause
                // a redundant setValue.
                if (!TextUtils.equals(s, data.getValue())) data.setValue(s.toString());
            }
        });
    }

    protected static void error(LifecycleOwner owner, TextInputLayout layout, MutableLiveData<String> data) {
        // The emitted value is ignored; the LiveData itself is passed to
        // ViewBindings.setErrorMessage.
        data.observe(owner, s -> ViewBindings.setErrorMessage(layout, data));
    }

    protected static void checked(LifecycleOwner owner, CompoundButton button, MutableLiveData<Boolean> data) {
        // A null value counts as unchecked.
        data.observe(owner, c -> button.setChecked(Boolean.TRUE.equals(c)));
        button.setOnCheckedChangeListener((b, c) -> {
            // A null LiveData value equals neither true nor false, so the first toggle after a
            // null always writes.
            if (!Boolean.valueOf(c).equals(data.getValue())) data.setValue(c);
        });
    }

    protected static void visible(LifecycleOwner owner, View view, LiveData<Boolean> data) {
        // False or null gives GONE, so a hidden view takes no layout space.
        data.observe(owner, c -> view.setVisibility(Boolean.TRUE.equals(c) ? View.VISIBLE : View.GONE));
    }
}
