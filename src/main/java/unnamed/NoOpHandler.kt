/*
 * Empty ActionHandler implementation that adds and overrides nothing.
 */
package unnamed

class NoOpHandler : ActionHandler {
}
