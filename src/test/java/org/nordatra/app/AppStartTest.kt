package org.nordatra.app

import androidx.test.core.app.ApplicationProvider
import org.junit.After
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @After
    fun tearDown() = stopKoin()

    @Test
    fun applicationStartsKoinWithItsContext() {
        val app = ApplicationProvider.getApplicationContext<App>()
        assertSame(app, GlobalContext.get().get<android.content.Context>())
    }
}
