/*
 * Reads every stored offer and adds a batch of offers.
 */
package org.nordatra.experiments.impl.data.db

/** The offers stored on the device. */
internal interface ExperimentOffersDao {
    suspend fun get(): List<ExperimentOfferDto>
    suspend fun add(offers: List<ExperimentOfferDto>)
}
