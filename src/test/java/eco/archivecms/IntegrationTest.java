/*
 * Base class for the tests that need the full application context: it uses a MariaDB test database
 * on the local host, created if absent, and an upload folder under target. Subclasses drive the
 * web layer through MockMvc and read or change tables directly through JdbcTemplate.
 */
package eco.archivecms;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.web.servlet.MockMvc;

/**
 * The whole application against its own MariaDB database and upload folder.
 */
@SpringBootTest(properties = {
        "spring.datasource.url=jdbc:mariadb://127.0.0.1:3306/archivecms_test?createDatabaseIfNotExist=true",
        "file.upload.path=target/test-upload/"})
@AutoConfigureMockMvc
public abstract class IntegrationTest {
    // Must equal the file.upload.path property above, so that tests look for files where the
    // application wrote them.
    public static final String UPLOAD = "target/test-upload/";

    @Autowired
    protected MockMvc mvc;

    @Autowired
    protected JdbcTemplate jdbc;
}
