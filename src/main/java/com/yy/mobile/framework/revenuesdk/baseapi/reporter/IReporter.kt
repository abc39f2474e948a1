package com.yy.mobile.framework.revenuesdk.baseapi.reporter

/**
 * The statistics reporter that the app hands in; the app supplies its implementation.
 */
interface IReporter {

    /**
     * Each reported gift result calls this first, then reportReturnCode.
     */
    fun reportStatisticContent(act: String, content: Map<String, String>)

    fun reportReturnCode(scode: Int, uri: String, timeConsumption: Long, code: String)
}
