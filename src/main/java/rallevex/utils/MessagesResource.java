/*
 * Writes each log register to standard output as one line.
 */
package rallevex.utils;

/**
 * Where the simulation's log registers go: standard output.
 */
public class MessagesResource {

    public void putRegister(String register) {
        System.out.println(register);
    }
}
