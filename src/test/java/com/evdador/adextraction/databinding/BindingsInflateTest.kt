/*
 * Parameterized check that every generated view binding class found as a Binding.java file in the
 * app's databinding source folder can inflate its layout. The parameter list comes from reading
 * that folder relative to the working directory, so the test must run with the module root as its
 * current directory. Each file name without its extension becomes one case, named after the class.
 * inflates loads the class by reflection and calls its static inflate method.
 */
package com.evdador.adextraction.databinding

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import org.robolectric.RuntimeEnvironment
import androidx.viewbinding.ViewBinding
import com.evdador.adextraction.R
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.ParameterizedRobolectricTestRunner
import java.io.File

/** Every binding inflates its layout, under the app theme, and finds each view it binds. */
@RunWith(ParameterizedRobolectricTestRunner::class)
class BindingsInflateTest(private val name: String) {

    companion object {
        @JvmStatic
        @ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
        fun bindings(): List<Array<Any>> {
            val dir = File("src/main/java/com/evdador/adextraction/databinding")
            // Sorting keeps the case order stable between runs; if the folder is missing, list()
            // returns null and the !! fails the whole parameter setup.
            return dir.list()!!.filter { it.endsWith("Binding.java") }.sorted().map { arrayOf<Any>(it.removeSuffix(".java")) }
        }
    }

    @Test
    fun inflates() {
        // Layouts that reference theme attributes resolve them against AppTheme through this
        // wrapper.
        val inflater = LayoutInflater.from(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme))
        val cls = Class.forName("com.evdador.adextraction.databinding.$name")
        val binding = try {
            // Ordinary layouts get the one-argument inflate; when it is absent,
            // NoSuchMethodException selects the parent-taking form below.
            cls.getMethod("inflate", LayoutInflater::class.java).invoke(null, inflater)
        } catch (e: NoSuchMethodException) {
            // a <merge> layout inflates into its parent
            cls.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java)
                .invoke(null, inflater, FrameLayout(inflater.context))
        } as ViewBinding
        assertNotNull(binding.root)
    }
}
