package app.session

import geo.socket.SocketRepository
import io.reactivex.Observable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.rx2.rxObservable

/**
 * The server's commands to this producer: each frame of its socket room read as a SessionEvent.
 */
class RemoteCommandRepository(private val socketRepository: SocketRepository) {

    private val mapper = SocketCommandMapper()

    fun observe(): Observable<SessionEvent> = rxObservable(Dispatchers.IO) {
        socketRepository.observe(null).collect { send(mapper.parseSocketData(it)) }
    }
}
