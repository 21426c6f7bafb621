// Stand-in for the com.oocourse.elevator1 library (not served by any registry): one person's trip.
package com.oocourse.elevator1;

public class PersonRequest extends Request {
    private final int personId;
    private final int priority;
    private final String fromFloor;
    private final String toFloor;
    private final int elevatorId;

    public PersonRequest(int personId, int priority, String fromFloor, String toFloor,
                         int elevatorId) {
        this.personId = personId;
        this.priority = priority;
        this.fromFloor = fromFloor;
        this.toFloor = toFloor;
        this.elevatorId = elevatorId;
    }

    public int getPersonId() {
        return personId;
    }

    public int getPriority() {
        return priority;
    }

    public String getFromFloor() {
        return fromFloor;
    }

    public String getToFloor() {
        return toFloor;
    }

    public int getElevatorId() {
        return elevatorId;
    }
}
