/*
 * Declares an empty public class with no fields, constructors or methods of its own.
 */
package com.soltebex.sports_medicine.message.model2;

public class MessageModel {
}
