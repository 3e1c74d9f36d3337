package web.bridge.client

/**
 * Marker interface.
 */
interface BridgeMarker
