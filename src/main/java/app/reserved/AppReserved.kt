package app.reserved

/**
 * Event posted on EventBus after the signed-in account is switched.
 */
class AppReserved
