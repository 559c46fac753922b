/*
 * Exercises the Excel utilities without a Spring context. The sheet helper builds an in-memory
 * .xlsx upload, which a small record reader reads back into SampleDto rows and checks. Further
 * tests cover the cell binder, the rejection of bad uploads, the template reader, how the write
 * model picks its export name, and the download helper. The static sheet helper is public to other
 * tests in the package, which reuse it.
 */
package eco.archivecms;

import static org.assertj.core.api.Assertions.assertThat;

import eco.archivecms.global.utils.excel.ExcelDownloadHelper;
import eco.archivecms.global.utils.excel.ExcelFieldBinder;
import eco.archivecms.global.utils.excel.handler.ExcelMetaResolver;
import eco.archivecms.global.utils.excel.model.AbstractExcelWrite;
import eco.archivecms.global.utils.excel.model.ExcelCellError;
import eco.archivecms.global.utils.excel.model.ExcelCellMeta;
import eco.archivecms.global.utils.excel.model.ExcelReadResult;
import eco.archivecms.global.utils.excel.model.SampleDto;
import eco.archivecms.global.utils.excel.reader.ExcelTemplateReader;
import eco.archivecms.global.utils.excel.reader.RecordExcelReader;
import eco.archivecms.global.utils.excel.type.ExcelDefaultForm;
import eco.archivecms.global.utils.excel.type.ExcelErrorType;
import eco.archivecms.global.utils.excel.validator.ExcelValidator;
import eco.archivecms.global.utils.object.EcoDateUtil;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.List;
import java.util.Optional;

import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.jupiter.api.Test;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.mock.web.MockMultipartFile;

class ExcelTest {

    /** A sheet with the sample header and the given rows; a null row is left unwritten. */
    static MockMultipartFile sheet(String fileName, String[]... rows) throws Exception {
        try (Workbook wb = new XSSFWorkbook(); ByteArrayOutputStream out = new ByteArrayOutputStream()) {
            Sheet sheet = wb.createSheet();
            String[] header = {"이름", "이메일", "비고"};
            for (int c = 0; c < header.length; c++) sheet.createRow(0).createCell(c).setCellValue(header[c]);
            for (int r = 0; r < rows.length; r++) {
                if (rows[r] == null) continue;
                var row = sheet.createRow(r + 1);
                for (int c = 0; c < rows[r].length; c++) {
                    if (rows[r][c] != null) row.createCell(c).setCellValue(rows[r][c]);
                }
            }
            wb.write(out);
            // The workbook must be written out before the stream's bytes are taken, or the upload
            // would be empty.
            return new MockMultipartFile("file", fileName, null, out.toByteArray());
        }
    }

    /** Requires each required cell, as a program's record reader would. */
    static class SampleRecordReader extends RecordExcelReader<SampleDto, Void> {
        @Override
        protected List<ExcelCellMeta> columnInfos() {
            return ExcelMetaResolver.resolveFrom(SampleDto.class);
        }

        @Override
        protected SampleDto createEmptyInstance() {
            return new SampleDto();
        }

        @Override
        protected ExcelValidator validator() {
            // A cell is flagged only when its column is required and the cell is missing or blank.
            // Each flagged cell becomes one error carrying its row, column and field name.
            return (cell, meta, row, col) -> meta.required() && (cell == null || cell.toString().isBlank())
                    ? Optional.of(new ExcelCellError(row, col, null, meta.fieldName(), null, "required"))
                    : Optional.empty();
        }
    }

    @Test
    void recordReaderBindsRowsSkipsGapsAndCollectsCellErrors() throws Exception {
        // The null middle entry leaves sheet row 2 unwritten. The reader returns two DTOs, with
        // row indexes 1 and 3, so the gap is skipped and not bound as an empty row.
        var ok = new SampleRecordReader().readAndCheck(sheet("list.xlsx",
                new String[]{"Kim", "k@x.org"}, null, new String[]{"Lee", null, "memo"}));
        assertThat(ok).isInstanceOf(ExcelReadResult.Success.class);
        List<SampleDto> rows = ((ExcelReadResult.Success<List<SampleDto>>) ok).data();
        assertThat(rows).extracting(SampleDto::getName).containsExactly("Kim", "Lee");
        assertThat(rows).extracting(SampleDto::getRowIndex).containsExactly(1, 3);
        assertThat(rows.get(1).getRemark()).isEqualTo("memo");

        // A missing name in the first data row is reported as a DATA failure at A2: column A, and
        // row 2 in sheet notation for data row index 1.
        var bad = new SampleRecordReader().readAndCheck(sheet("list.xlsx", new String[]{null, "a@x.org"}));
        var failure = (ExcelReadResult.Failure<List<SampleDto>>) bad;
        assertThat(failure.code()).isEqualTo(ExcelErrorType.DATA.getCode());
        assertThat(failure.errors()).extracting(ExcelCellError::cellRef).containsExactly("A2");

        // A sheet with only the header row fails with the no-data message, not an empty success.
        var headerOnly = (ExcelReadResult.Failure<List<SampleDto>>) new SampleRecordReader().readAndCheck(sheet("list.xlsx"));
        assertThat(headerOnly.message()).contains("데이터가 없습니다");
    }

    @Test
    void cellsBindDateSerialsAsDatesAndBlanksLeavePrimitivesAtTheirDefault() {
        SampleDto dto = new SampleDto();
        // 45292.0 is an Excel date serial. With isStringDate and the yyyy-MM-dd format, it is
        // bound to the String field as 2024-01-01.
        ExcelFieldBinder.bind(dto, ExcelCellMeta.builder().fieldName("remark").isStringDate(true)
                .dateFormat("yyyy-MM-dd").build(), "45292.0");
        assertThat(dto.getRemark()).isEqualTo("2024-01-01");
        dto.setRowIndex(7);
        // An empty value does not overwrite a primitive int field, so the 7 set just before
        // survives.
        ExcelFieldBinder.bind(dto, ExcelCellMeta.builder().fieldName("rowIndex").build(), "");
        assertThat(dto.getRowIndex()).isEqualTo(7);
    }

    @Test
    void refusesMissingEmptyAndNonExcelUploads() throws Exception {
        var reader = new SampleRecordReader();
        // Each upload check returns a Failure with its own error code instead of throwing. A null
        // file gives FILE.
        assertThat(((ExcelReadResult.Failure<?>) reader.readAndCheck(null)).code()).isEqualTo(ExcelErrorType.FILE.getCode());
        // A zero-byte .xlsx upload is refused before any parsing.
        assertThat(reader.readAndCheck(new MockMultipartFile("f", "a.xlsx", null, new byte[0])).isValid()).isFalse();
        // The bytes form a valid workbook, yet the .csv name alone gets it refused with the
        // not-an-Excel-file message.
        var notExcel = (ExcelReadResult.Failure<?>) reader.readAndCheck(sheet("list.csv", new String[]{"Kim"}));
        assertThat(notExcel.message()).isEqualTo("엑셀파일이 아닙니다.");
        // Two bytes behind an .xlsx name pass the name check but fail at parsing, with FILE_READ.
        var broken = (ExcelReadResult.Failure<?>) reader.readAndCheck(new MockMultipartFile("f", "a.xlsx", null, new byte[]{1, 2}));
        assertThat(broken.code()).isIn(ExcelErrorType.FILE_READ.getCode());
    }

    @Test
    void templateFormIsReadNamedAndDownloaded() throws Exception {
        Workbook template = new ExcelTemplateReader().readWorkbook(ExcelDefaultForm.SAMPLE);
        assertThat(template.getSheetAt(0).getRow(0).getCell(0).getStringCellValue()).isEqualTo("이름");

        // An anonymous writer with no rows and its own export name. Setting a template form later
        // changes which name is the default.
        AbstractExcelWrite<SampleDto> write = new AbstractExcelWrite<>(List.of(), SampleDto.class) {
            @Override
            public String getExportName() {
                return "own";
            }

            @Override
            public String getSheetName() {
                return "sheet";
            }
        };
        // Without a template form, the default export name is the one returned by getExportName.
        assertThat(write.getExportNameDefault()).isEqualTo("own");
        write.setTemplateForm(ExcelDefaultForm.SAMPLE);
        // With the SAMPLE form set, the default becomes today's date in Seoul followed by
        // "_sample".
        assertThat(write.getExportNameDefault()).isEqualTo(EcoDateUtil.getTodayINSeoulDefault() + "_sample");

        MockHttpServletResponse response = new MockHttpServletResponse();
        // The helper appends .xlsx to the given name and percent-encodes the result as UTF-8 in
        // the attachment header, with the space sent as %20.
        ExcelDownloadHelper.download(response, template, "목록 1");
        assertThat(response.getHeader("Content-Disposition")).isEqualTo("attachment; filename=\"%EB%AA%A9%EB%A1%9D%201.xlsx\"");
        // Parsing the response bytes again proves that the whole template workbook was streamed
        // into the body.
        try (Workbook back = WorkbookFactory.create(new ByteArrayInputStream(response.getContentAsByteArray()))) {
            assertThat(back.getSheetAt(0).getRow(0).getCell(2).getStringCellValue()).isEqualTo("비고");
        }
    }
}
