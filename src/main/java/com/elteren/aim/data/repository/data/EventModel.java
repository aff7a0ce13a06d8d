/*
 * Gives each event model a mapToJson that builds its matching EventJson payload.
 */
package com.elteren.aim.data.repository.data;

public interface EventModel<T extends EventJson> {
    T mapToJson();
}
