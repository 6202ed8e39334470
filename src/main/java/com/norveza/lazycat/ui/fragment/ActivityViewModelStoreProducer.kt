/*
 * Returns the host activity's ViewModelStore, so any ViewModel resolved through it is scoped to
 * the activity rather than the fragment.
 */
package com.norveza.lazycat.ui.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProducer(private val fragment: Fragment) : Function0<ViewModelStore> {

    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
