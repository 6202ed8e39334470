/*
 * Checks, under Robolectric with a plain Application, that every id field in the app's R classes
 * and in androidx.recyclerview's R resolves in the packaged table to the type and entry it is
 * declared under. It also checks that RecyclerView's styleable array holds layoutManager at its
 * declared index.
 */
package com.norveza.lazycat

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The ids that the hand-written R classes keep name the same resources in the packaged table. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ResourceIdsTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    @Test
    fun handWrittenIdsResolveToTheirResources() {
        // Styleable classes hold indexes and int arrays, not ids, so they are skipped. Style
        // fields use underscores where entry names use dots.
        val wrong = (R::class.java.classes + androidx.recyclerview.R::class.java.classes)
            .filter { it.simpleName != "styleable" }
            .flatMap { type -> type.fields.map { Triple(type.simpleName, it.name, it.getInt(null)) } }
            .filter { (type, name, id) ->
                val entry = if (type == "style") name.replace('_', '.') else name
                app.resources.getResourceTypeName(id) != type || app.resources.getResourceEntryName(id) != entry
            }
        assertEquals(emptyList<Any>(), wrong)
        val styleable = androidx.recyclerview.R.styleable.RecyclerView
        assertEquals(androidx.recyclerview.R.attr.layoutManager, styleable[androidx.recyclerview.R.styleable.RecyclerView_layoutManager])
    }
}
