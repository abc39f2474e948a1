/*
 * Plays the app's side of gift reporting. It fills the shared HiidoReport settings and country
 * first, then builds a DefaultGiftReporter around a printing IReporter with client version 7.2 and
 * area VN, and reports one send result and one summary.
 */
package com.yy.mobile.framework.revenuesdk.gift.reporter

import com.yy.mobile.framework.revenuesdk.baseapi.reporter.HiidoReport
import com.yy.mobile.framework.revenuesdk.baseapi.reporter.HiidoReport.CReportResponse
import com.yy.mobile.framework.revenuesdk.baseapi.reporter.IReporter

/** Does the app's part: sets up the report settings, hands in a printing IReporter and reports two results. */
fun main() {
    HiidoReport.getInstance().appName = "demoapp"
    CReportResponse.mCountry = "BR"
    val printer = object : IReporter {
        override fun reportStatisticContent(act: String, content: Map<String, String>) =
            println("statistic content $act: $content")

        override fun reportReturnCode(scode: Int, uri: String, timeConsumption: Long, code: String) =
            println("return code $scode $uri $timeConsumption $code")
    }
    val reporter = DefaultGiftReporter(printer, "7.2", "VN")
    // Fields left unset keep their defaults, the empty string.
    val response = CReportResponse().apply { mUid = 42L; mErrCode = 0; mErrMsg = "ok"; mOrderId = "order-1" }
    reporter.onSendGiftToUserResault(response)
    reporter.onSendSingleSummaryResult(response)
}
