/*
 * Tests DefaultGiftReporter against a recording IReporter. Each callback should first send the
 * statistic content under CReportParam.ACT, then a return code whose uri is built from the app
 * name. setUp fills the shared HiidoReport settings and country before each test, and tearDown
 * restores the ratio, since the singleton outlives a single test.
 */
package com.yy.mobile.framework.revenuesdk.gift.reporter

import com.yy.mobile.framework.revenuesdk.baseapi.reporter.HiidoReport
import com.yy.mobile.framework.revenuesdk.baseapi.reporter.HiidoReport.CReportParam
import com.yy.mobile.framework.revenuesdk.baseapi.reporter.HiidoReport.CReportResponse
import com.yy.mobile.framework.revenuesdk.baseapi.reporter.IReporter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test

class DefaultGiftReporterTest {

    /**
     * Each reporter call lands here as one list, so every reported result adds exactly two
     * entries.
     */
    private val calls = ArrayList<List<Any>>()

    private val recorder = object : IReporter {
        override fun reportStatisticContent(act: String, content: Map<String, String>) {
            // toList keeps the pair order, so the assertion also checks the order of the content
            // keys.
            calls.add(listOf(act, content.toList()))
        }

        override fun reportReturnCode(scode: Int, uri: String, timeConsumption: Long, code: String) {
            calls.add(listOf(scode, uri, timeConsumption, code))
        }
    }

    private val response = CReportResponse().apply {
        mUid = 42L
        mErrCode = -5
        mErrMsg = "no balance"
        mOrderId = "o1"
        mEventId = "e1"
        mEventaliae = "alias"
        mDelay = "120"
        mGPOrderId = "gp1"
        mPurchaseTime = "1700000000"
    }

    private val content = listOf(
        "uid" to "42", "code" to "-5", "msg" to "no balance", "retry" to "0", "country" to "BR",
        "clientver" to "7.2", "orderid" to "o1", "area" to "VN", "sdkver" to "4.1.0.22", "eventid" to "e1",
        "eventaliae" to "alias", "delay" to "120", "gporderid" to "gp1", "purchasetime" to "1700000000"
    )

    @Before
    fun setUp() {
        HiidoReport.getInstance().appName = "app"
        CReportResponse.mCountry = "BR"
    }

    @After
    fun tearDown() {
        // The singleton keeps its ratio between tests, so without this reset a 0.0 or 0.5 left by
        // ratioDecidesWhatIsSent would thin out the other tests.
        HiidoReport.getInstance().reportRatio = 1.0
    }

    @Test
    fun reportsRequestResult() {
        DefaultGiftReporter(recorder, "7.2", "VN").onSendGiftToUserResault(response)
        assertEquals(listOf(listOf(CReportParam.ACT, content),
            listOf(CReportParam.INTER_SCODE, "app/onSendGiftToUserResault", 0L, "-5")), calls)
    }

    @Test
    fun reportsSummary() {
        DefaultGiftReporter(recorder, "7.2", "VN").onSendMutilSummaryResult(response)
        // Summary results use SUMMARY_SCODE and an event name of their own rather than the
        // callback name.
        assertEquals(listOf(listOf(CReportParam.ACT, content),
            listOf(CReportParam.SUMMARY_SCODE, "app/SendGiftMutilUser", 0L, "-5")), calls)
    }

    @Test
    fun nullReporterSendsNothing() {
        DefaultGiftReporter(null, "7.2", "VN").onLoadAllGiftResault(response)
        assertEquals(0, calls.size)
    }

    @Test
    fun ratioDecidesWhatIsSent() {
        val reporter = DefaultGiftReporter(recorder, "7.2", "VN")
        HiidoReport.getInstance().reportRatio = 0.0
        repeat(100) { reporter.onLoadPackageGiftResault(response) }
        assertEquals(0, calls.size)
        HiidoReport.getInstance().reportRatio = 0.5
        repeat(200) { reporter.onSendSingleSummaryResult(response) }
        // Two entries per reported call make the count even, and 2..398 rules out the 0 or 400
        // entries that all-skipped or all-sent calls would give.
        assertTrue(calls.size in 2..398 && calls.size % 2 == 0)
    }
}
