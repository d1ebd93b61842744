/*
 * Finds the title text and the category list by id, and uses the root view itself as the card, so
 * categoriesCard is the inflated root rather than a child looked up by id.
 */
package com.bravalia.hindicalender.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chennai.tamilcalender.R;

/** Views of categories: the daily-status card. */
public abstract class CategoriesBinding extends PlainBinding {
    public final TextView title;
    public final RecyclerView categoryList;
    public final View categoriesCard;

    protected CategoriesBinding(Object component, View root) {
        super(component, root);
        title = root.findViewById(R.id.categories_title);
        categoryList = root.findViewById(R.id.category_list);
        categoriesCard = root;
    }
}
