package com.bravalia.hindicalender.network.model.checklist

/** One editable row of the checklist form. */
class CheckListItemObservable(var title: String? = null, var checked: Boolean = false)
