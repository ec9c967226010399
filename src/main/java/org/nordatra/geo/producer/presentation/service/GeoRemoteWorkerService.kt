/*
 * Hosts WorkManager multi-process remote workers through the androidx base service, adding only
 * lifecycle logging; its destruction logs at error level.
 */
package org.nordatra.geo.producer.presentation.service

import androidx.work.multiprocess.RemoteWorkerService
import unnamed.Logger5

class GeoRemoteWorkerService : RemoteWorkerService() {

  override fun onCreate() {
    super.onCreate()
    Logger5.logInfo(TAG, "On create")
  }

  override fun onDestroy() {
    super.onDestroy()
    Logger5.logError(TAG, "On destroy")
  }

  companion object {

    private const val TAG = "GeoRemoteWorkerService"
  }
}
