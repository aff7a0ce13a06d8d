/*
 * Declares no members; it only marks the payload types EventModel returns.
 */
package com.elteren.aim.data.repository.data;

public interface EventJson {
}
