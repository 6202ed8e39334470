/*
 * Robolectric runner that forces TestBackend.server to initialize when the runner is built, before
 * any test sandbox exists. The backend package is left out of sandbox instrumentation, so code in
 * the sandbox uses the same backend classes as the runner. Each test method is wrapped so that
 * TestIsolation.before runs first and TestIsolation.after runs even when the test throws.
 */
package com.norveza.lazycat

import com.norveza.lazycat.backend.TestBackend
import org.junit.runners.model.FrameworkMethod
import org.junit.runners.model.Statement
import org.robolectric.RobolectricTestRunner
import org.robolectric.internal.SandboxTestRunner
import org.robolectric.internal.bytecode.InstrumentationConfiguration

/**
 * Robolectric with the backend replacement running before the app starts, and each test begun
 * and ended by TestIsolation (loaded in the test's sandbox).
 */
class AppTestRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {
    init {
        TestBackend.server
    }

    override fun createClassLoaderConfig(method: FrameworkMethod): InstrumentationConfiguration =
        InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
            .doNotAcquirePackage("com.norveza.lazycat.backend")
            .build()

    override fun getHelperTestRunner(bootstrappedTestClass: Class<*>): SandboxTestRunner.HelperTestRunner =
        object : HelperTestRunner(bootstrappedTestClass) {
            override fun methodBlock(method: FrameworkMethod): Statement {
                val test = super.methodBlock(method)
                // The class is loaded through the sandbox's class loader, so its static state is
                // the copy the app code under test sees; its methods are then invoked reflectively
                // as statics with a null receiver.
                val isolation = bootstrappedTestClass.classLoader.loadClass(TestIsolation::class.java.name)
                return object : Statement() {
                    override fun evaluate() {
                        isolation.getMethod("before").invoke(null)
                        try {
                            test.evaluate()
                        } finally {
                            isolation.getMethod("after").invoke(null)
                        }
                    }
                }
            }
        }
}
