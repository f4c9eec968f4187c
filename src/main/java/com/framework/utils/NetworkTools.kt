package com.framework.utils

/**
 * The one network check lives in commonlib; this name is the one the app's screens import.
 */
typealias NetworkTools = sgb.lm.com.commonlib.tools.NetworkTools
