package com.yy.mobile.framework.revenuesdk.baseapi.reporter

import kotlin.random.Random

/**
 * Shared report settings: the app name that uris are made of and the share of calls that is reported.
 */
class HiidoReport private constructor() {

    /** The app name at the head of every uri. */
    var appName: String = ""

    /** The share of calls that is reported, from 0 (never) to 1 (always). */
    var reportRatio: Double = 1.0

    /**
     * Draws afresh on each read, so two reads can disagree. nextDouble is in [0, 1), so a ratio of
     * 0 never reports and 1 always does.
     */
    val isReportByRandomRatio: Boolean
        get() = Random.nextDouble() < reportRatio

    /**
     * The response is not used here: appName "app" and event "x" give "app/x".
     */
    fun getUri(eventName: String, response: CReportResponse): String = "$appName/$eventName"

    fun getSummaryUri(eventName: String, response: CReportResponse): String = getUri(eventName, response)

    object CReportParam {
        const val ACT = "revenuegift"
        // Request results report their return code under INTER_SCODE, summaries under
        // SUMMARY_SCODE.
        const val INTER_SCODE = 50331
        const val SUMMARY_SCODE = 50332
    }

    class CReportResponse {
        var mUid: Long = 0L
        var mErrCode: Int = 0
        var mErrMsg: String = ""
        var mOrderId: String = ""
        var mEventId: String = ""
        var mEventaliae: String = ""
        var mDelay: String = ""
        var mGPOrderId: String = ""
        var mPurchaseTime: String = ""

        companion object {
            /**
             * Shared by every response, so it is set once before reporting.
             */
            var mCountry: String = ""
        }
    }

    companion object {
        private val instance = HiidoReport()

        @JvmStatic
        fun getInstance(): HiidoReport = instance
    }
}
