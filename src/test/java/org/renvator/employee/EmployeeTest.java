/*
 * Tests an employee's name fallback and salary total. They also check that Crew_ merges specialty
 * counts and that a CrewFolder keeps the stored Crew's employee list in step with the leaves added
 * to and removed from the folder.
 */
package org.renvator.employee;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;

import org.junit.Test;
import org.renvator.tree.TreeLeaf;
import org.renvator.tree.TreeLeafVirtual;
import org.renvator.tree.TreeLinkContainer;
import org.uui.db.DataBase;

public class EmployeeTest {

    @Test
    public void employeeNameFallsBackToShortNameAndSalaryIsSummed() {
        Employee employee = new Employee();
        employee.setShortName("Ivan");
        // Until a full name is set, getName falls back to the short name; afterwards it returns
        // the full name, and getText follows it.
        assertEquals("Ivan", employee.getName());
        employee.setFullName("Ivan Petrov");
        assertEquals("Ivan Petrov", employee.getName());
        assertEquals("Ivan Petrov", employee.getText());

        employee.addGotSalary(Collections.singletonMap(new BigDecimal("100.10"), new Date()));
        employee.addGotSalary(Collections.singletonMap(new BigDecimal("50.005"), new Date()));
        // 100.10 + 50.005 = 150.105, which the test expects to round half up to 150.11.
        assertEquals(new BigDecimal("150.11"), employee.getTotalGotSalary());
    }

    @Test
    public void crewCountsSpecialties() {
        DataBase db = new DataBase();
        Specialty welder = new Specialty();
        db.addObject(welder);
        Specialty painter = new Specialty();
        db.addObject(painter);
        Crew_ crew = new Crew_();
        crew.setName("Crew A");
        crew.addSpecialty(welder, 2);
        crew.addSpecialty(welder, 1);
        crew.addSpecialty(painter, 1);

        // Adding the same specialty twice merges the counts into one item: 2+1 = 3.
        assertEquals(3, crew.getCrewItem(welder).getCount());
        // The number in parentheses is 2, the count of specialty items (welder and painter), not
        // the 4 people.
        assertEquals("Crew A(2)", crew.getText());
        crew.removeSpecialty(painter);
        // An item can be looked up by specialty id as well as by specialty object. After removal,
        // the lookup gives null.
        assertNull(crew.getCrewItem(painter.getId()));
        assertEquals(1, crew.getCrewItems().size());
    }

    @Test
    public void crewFolderShowsEmployeesAndUpdatesTheStoredCrew() {
        DataBase db = new DataBase();
        Employee ivan = new Employee();
        ivan.setFullName("Ivan Petrov");
        db.addObject(ivan);
        Employee olga = new Employee();
        olga.setShortName("Olga");
        db.addObject(olga);
        Crew crew = new Crew();
        crew.setName("Crew A");
        crew.addEmployee(ivan.getId());
        // The second add is ignored because Crew.addEmployee skips an id already in the list.
        crew.addEmployee(ivan.getId());
        db.addObject(crew);

        CrewFolder folder = new CrewFolder(db, crew);
        // The folder makes one leaf per employee id, and the leaf text is the employee's name.
        assertEquals("Ivan Petrov", folder.getSetTreeLeaf().iterator().next().getText());

        TreeLeaf olgaLeaf = new TreeLeafVirtual(db, new TreeLinkContainer(olga));
        assertTrue(folder.addTreeLeaf(olgaLeaf));
        // A leaf wrapping an employee is accepted and saved to the stored crew. A leaf wrapping
        // the crew itself is refused with false.
        assertFalse(folder.addTreeLeaf(new TreeLeafVirtual(db, new TreeLinkContainer(crew))));
        Crew stored = (Crew) db.getObject(Crew.class.getName(), crew.getId());
        assertEquals(Arrays.asList(ivan.getId(), olga.getId()), stored.getIdsEmployees());

        // Removing the leaf also removes the id from the crew stored in the database, as the
        // reread shows.
        folder.removeTreeLeaf(olgaLeaf);
        stored = (Crew) db.getObject(Crew.class.getName(), crew.getId());
        assertEquals(Arrays.asList(ivan.getId()), stored.getIdsEmployees());
        assertEquals(1, folder.getSetTreeLeaf().size());
    }
}
