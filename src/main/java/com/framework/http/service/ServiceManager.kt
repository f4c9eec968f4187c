/*
 * Wraps one ApiService instance as a single fixed holder.
 */
package com.framework.http.service

data class ServiceManager(val apiService: ApiService)
