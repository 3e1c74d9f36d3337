/*
 * Sends the given channel as the spreadChannel parameter in a single GET request to the server.
 */
package com.dalsalor.zero.http.repository

object GlobalRepository : BaseRepository() {

    suspend fun getSpreadChannel(spreadChannel: String) =
        newRequester()
            .addParam("spreadChannel", spreadChannel)
            .doGet(httpServer::getSpreadChannel)
}
