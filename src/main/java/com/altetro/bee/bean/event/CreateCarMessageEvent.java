/*
 * Declares no fields or methods, so each instance carries only its type.
 */
package com.altetro.bee.bean.event;

public class CreateCarMessageEvent {
}
