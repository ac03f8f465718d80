/*
 * Static state shared by the whole program: the project list read from disk when the class loads,
 * the current runtime and project hooks, the clock, the log resource and the packets in the air.
 * It also loads project classes by reflection. newProjectInstance builds any class under the
 * projects package from a "project.Class" name. projectClasses finds a project's classes of a
 * given type from its source files, and genFacts uses both to create and place facts.
 */
package rallevex.runtime;

import java.io.File;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

import rallevex.nodes.messages.PacketsInTheAir;
import rallevex.nodes.models.AbstractDistributionModel;
import rallevex.nodes.monitoring.Fact;
import rallevex.utils.Configuration;
import rallevex.utils.MessagesResource;

/**
 * The state that the whole program shares: the projects, the running simulation and its clock.
 */
public class Global {

    /**
     * The folder of the projects, each one a folder with a config.cfg and its classes
     */
    public static String projectPath = "src/main/java/projects";
    /**
     * The sorted names of the folders in projectPath that hold a config.cfg
     */
    public static String[] projects = findProjects();
    public static Runtime runtime;
    public static AbstractCustomGlobal customGlobal;
    /**
     * The clock that packets are scheduled by; Node.send makes each packet due at currentTime + 1.
     */
    public static long currentTime = 0;
    public static long currentRound = 0;
    public static MessagesResource msgsResource = new MessagesResource();
    public static PacketsInTheAir packetsInTheAir = new PacketsInTheAir();
    /**
     * "project:Class" of the selected project's distribution models
     */
    public static String[] distributionModels = new String[0];
    /**
     * "project:Class" of the selected project's facts
     */
    public static String[] factsImplementation = new String[0];

    private static String[] findProjects() {
        // A folder counts as a project only when config.cfg inside it is a regular file.
        String[] names = new File(projectPath).list((dir, name) -> new File(dir, name + "/config.cfg").isFile());
        // list returns null when projectPath is missing or is not a folder, which leaves no
        // projects.
        if (names == null) {
            names = new String[0];
        }
        // File.list gives names in no set order, so they are sorted into a stable one.
        Arrays.sort(names);
        return names;
    }

    /**
     * @return the package of the selected project's classes
     */
    public static String getProjectsBinPath() {
        return "projects." + Configuration.projectName;
    }

    /**
     * Creates an instance of a project's class
     *
     * @param name the class written as "project.Class"
     */
    public static Object newProjectInstance(String name) {
        try {
            // Needs a public no-argument constructor; for example "broadcast.FloodNode" builds
            // projects.broadcast.FloodNode.
            return Class.forName("projects." + name).getConstructor().newInstance();
        } catch (ReflectiveOperationException ex) {
            // Every reflective failure, including a constructor that throws, becomes an
            // IllegalArgumentException that names the class.
            throw new IllegalArgumentException("Cannot create projects." + name, ex);
        }
    }

    /**
     * Lists the selected project's classes that extend the given type
     *
     * @return one "project:Class" entry per class
     */
    public static String[] projectClasses(Class<?> type) {
        List<String> found = new LinkedList<String>();
        // Reads the project's source folder, not its compiled classes; each name found is then
        // checked by loading its class.
        String[] files = new File(projectPath + "/" + Configuration.projectName).list();
        // Sorted so the entries come back in name order.
        Arrays.sort(files);
        for (String file : files) {
            if (file.endsWith(".java")) {
                // For example "FloodNode.java" gives "FloodNode".
                String name = file.substring(0, file.length() - ".java".length());
                try {
                    // Class.forName also runs the class's static initialisers; the type itself
                    // matches as well as its subclasses.
                    if (type.isAssignableFrom(Class.forName(getProjectsBinPath() + "." + name))) {
                        // For example "broadcast:RandomDistribution".
                        found.add(Configuration.projectName + ":" + name);
                    }
                } catch (ClassNotFoundException ex) {
                    // a source file without a compiled class is no class of the project
                }
            }
        }
        return found.toArray(new String[0]);
    }

    /**
     * Creates facts and spreads them over the runtime's facts lists
     *
     * @param r the runtime that steps the facts
     * @param factProject the project of the fact class
     * @param factClass the fact class
     * @param distClass the distribution model that places each fact
     * @param distProject the project of the distribution model
     * @param nfacts how many facts are created
     * @param radius the radius of each fact
     * @param start the time each fact starts
     * @param duration how long each fact lasts
     * @param value the start value of each fact
     */
    public static void genFacts(Runtime r, String factProject, String factClass, String distClass, String distProject,
            int nfacts, int radius, double start, double duration, double value) {
        // A single distribution model places every fact created by this call.
        AbstractDistributionModel distribution = (AbstractDistributionModel) newProjectInstance(distProject + "." + distClass);
        for (int i = 0; i < nfacts; i++) {
            Fact f = (Fact) newProjectInstance(factProject + "." + factClass);
            f.setStart(start);
            f.setDuration(duration);
            f.setValue(value);
            f.setRadius(radius);
            f.setPosition(distribution.getNextPosition());
            // Round-robin: with 3 lists, facts 0 to 4 go to lists 0, 1, 2, 0, 1.
            r.factList[i % r.factList.length].getFactList().add(f);
        }
    }
}
