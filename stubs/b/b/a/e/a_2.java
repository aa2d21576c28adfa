// Stand-in for the colour-picker library that the app calls under these short names (not
// served here): the wheel types. Only the round wheel is used.
package b.b.a.e;

public enum a_2 {
    CIRCLE
}
