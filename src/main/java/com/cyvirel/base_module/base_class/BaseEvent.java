/*
 * Empty base type that CodeEvent extends.
 */
package com.cyvirel.base_module.base_class;

public class BaseEvent {
}
