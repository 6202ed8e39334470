/*
 * Supplies ViewModel creation extras for a fragment, preferring the caller's producer and falling
 * back to the host activity's default extras.
 */
package com.norveza.lazycat.ui.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityExtrasProducer(
    private val extrasProducer: Function0<CreationExtras?>?,
    private val fragment: Fragment
) : Function0<CreationExtras> {

    override fun invoke(): CreationExtras {
        // A null producer, or one that returns null, falls back; requireActivity throws if the
        // fragment is not attached to an activity.
        return extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}
