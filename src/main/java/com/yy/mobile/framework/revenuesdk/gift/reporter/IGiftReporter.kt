/*
 * Declares one callback per kind of gift request result, each taking the CReportResponse that
 * carries that request's uid, error code, message, order and event data.
 */
package com.yy.mobile.framework.revenuesdk.gift.reporter

import com.yy.mobile.framework.revenuesdk.baseapi.reporter.HiidoReport.CReportResponse

/**
 * Reports the result of each gift request.
 */
interface IGiftReporter {

    fun onSendGiftToUserResault(response: CReportResponse)

    fun onSendGiftToMultiUserResault(response: CReportResponse)

    fun onLoadAllGiftResault(response: CReportResponse)

    fun onLoadPackageGiftResault(response: CReportResponse)

    fun onSendMutilSummaryResult(response: CReportResponse)

    fun onSendSingleSummaryResult(response: CReportResponse)
}
