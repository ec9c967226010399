package unnamed

/**
 * Audio recording set-up that a live-listening failure is reported with.
 */
interface AudioConfig
