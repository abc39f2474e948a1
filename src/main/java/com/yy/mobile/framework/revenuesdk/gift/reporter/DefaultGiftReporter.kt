/*
 * Reports the outcomes of gift operations (sending to one or many users, loading all or package
 * gifts, and two summary events) to an optional IReporter. Every callback runs the same path: if a
 * reporter exists and HiidoReport's random-ratio check passes, it sends the response flattened by
 * responseToMap under ACT. It then sends the error code as a return code. The four interface
 * callbacks key that return code by a URI from getUri and the callback's own name. The two summary
 * callbacks use SUMMARY_SCODE and getSummaryUri.
 */
package com.yy.mobile.framework.revenuesdk.gift.reporter

import com.yy.mobile.framework.revenuesdk.baseapi.reporter.HiidoReport
import com.yy.mobile.framework.revenuesdk.baseapi.reporter.HiidoReport.CReportParam
import com.yy.mobile.framework.revenuesdk.baseapi.reporter.HiidoReport.CReportResponse
import com.yy.mobile.framework.revenuesdk.baseapi.reporter.IReporter

import java.util.LinkedHashMap

/**
 * A null iReporter turns off all reporting, since every callback works inside iReporter?.apply;
 * clientVer and country are used only when building the statistic map.
 */
class DefaultGiftReporter(private val iReporter: IReporter?, private val clientVer: String, private val country: String) : IGiftReporter {

    override fun onSendGiftToUserResault(response: CReportResponse) {
        iReporter?.apply {
            // The ratio check is asked once per call, so a sampled-out call sends neither the
            // statistic nor the return code; the two reports are always sent together or not at
            // all.
            if (HiidoReport.getInstance().isReportByRandomRatio) {
                reportStatisticContent(CReportParam.ACT, responseToMap(response))
                // The return code sent is the error code as a string; the 0L argument is the same
                // constant in every callback.
                reportReturnCode(CReportParam.INTER_SCODE, HiidoReport.getInstance().getUri("onSendGiftToUserResault", response), 0L, response.mErrCode.toString())
            }
        }
    }

    override fun onSendGiftToMultiUserResault(response: CReportResponse) {
        iReporter?.apply {
            if (HiidoReport.getInstance().isReportByRandomRatio) {
                reportStatisticContent(CReportParam.ACT, responseToMap(response))
                reportReturnCode(CReportParam.INTER_SCODE, HiidoReport.getInstance().getUri("onSendGiftToMultiUserResault", response), 0L, response.mErrCode.toString())
            }
        }
    }

    override fun onLoadAllGiftResault(response: CReportResponse) {
        iReporter?.apply {
            if (HiidoReport.getInstance().isReportByRandomRatio) {
                reportStatisticContent(CReportParam.ACT, responseToMap(response))
                reportReturnCode(CReportParam.INTER_SCODE, HiidoReport.getInstance().getUri("onLoadAllGiftResault", response), 0L, response.mErrCode.toString())
            }
        }
    }

    override fun onLoadPackageGiftResault(response: CReportResponse) {
        iReporter?.apply {
            if (HiidoReport.getInstance().isReportByRandomRatio) {
                reportStatisticContent(CReportParam.ACT, responseToMap(response))
                reportReturnCode(CReportParam.INTER_SCODE, HiidoReport.getInstance().getUri("onLoadPackageGiftResault", response), 0L, response.mErrCode.toString())
            }
        }
    }

    override fun onSendMutilSummaryResult(response: CReportResponse) {
        iReporter?.apply {
            if (HiidoReport.getInstance().isReportByRandomRatio) {
                reportStatisticContent(CReportParam.ACT, responseToMap(response))
                // Summary URIs take an action name such as "SendGiftMutilUser" rather than the
                // callback's name, unlike the four INTER_SCODE callbacks.
                reportReturnCode(CReportParam.SUMMARY_SCODE, HiidoReport.getInstance().getSummaryUri("SendGiftMutilUser", response), 0L, response.mErrCode.toString())
            }
        }
    }

    override fun onSendSingleSummaryResult(response: CReportResponse) {
        iReporter?.apply {
            if (HiidoReport.getInstance().isReportByRandomRatio) {
                reportStatisticContent(CReportParam.ACT, responseToMap(response))
                reportReturnCode(CReportParam.SUMMARY_SCODE, HiidoReport.getInstance().getSummaryUri("SendGiftSingleUser", response), 0L, response.mErrCode.toString())
            }
        }
    }

    private fun responseToMap(response: CReportResponse): Map<String, String> {
        // LinkedHashMap keeps insertion order, so the fields are reported in the order they are
        // put below.
        val statisContent = LinkedHashMap<String, String>()
        statisContent["uid"] = response.mUid.toString()
        statisContent["code"] = response.mErrCode.toString()
        statisContent["msg"] = response.mErrMsg
        // Every report marks retry as "0".
        statisContent["retry"] = "0"
        // This value is read through the CReportResponse class rather than the response instance,
        // while "area" below comes from this reporter's constructor.
        statisContent["country"] = CReportResponse.mCountry
        statisContent["clientver"] = clientVer
        statisContent["orderid"] = response.mOrderId
        statisContent["area"] = country
        statisContent["sdkver"] = "4.1.0.22"
        statisContent["eventid"] = response.mEventId
        statisContent["eventaliae"] = response.mEventaliae
        statisContent["delay"] = response.mDelay
        statisContent["gporderid"] = response.mGPOrderId
        statisContent["purchasetime"] = response.mPurchaseTime
        return statisContent
    }

    private fun reportInternal(act: String, map: Map<String, String>) {

    }
}
